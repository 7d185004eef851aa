/*
 * Starts one list request from onCreate after attaching the search listener. It turns each array
 * element of the answer into an Anime appended to mData, and only after the loop builds the
 * adapter and the grid. Until then recyclerViewAdapter is null, so text typed before the answer
 * filters nothing. A failed request leaves the grid with no adapter at all.
 */
package com.RenmeTro.Innc;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the titles of the remote list at Config.ADMOB_OPENADS in a two-column grid, filtered by name
 * through the search field.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Created empty in each onCreate and filled by the response; the adapter is built over this
     * very list, and it is package-visible so tests can reuse it.
     */
    List<Anime> mData;
    private RecyclerView recyclerView;
    RvAdapter recyclerViewAdapter;
    EditText search;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mData = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerview);
        search = findViewById(R.id.search);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The grid is set up only once the list has answered.
                if (recyclerViewAdapter != null) {
                    // Filtering goes through the adapter's Filter. In MainActivityTest, nAR keeps
                    // only Naruto of Naruto, Bleach and Gintama, and clearing the text restores
                    // all three.
                    recyclerViewAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        jsonrequest();
    }

    private void jsonrequest() {

        // Read when the request starts, so this Config field must already hold the list address
        // from the remote settings file.
        String url = Config.ADMOB_OPENADS;
        AndroidNetworking.get(url)
                .setPriority(Priority.LOW)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // An element with a missing or mistyped key is skipped with one toast.
                        for (int i = 0; i < response.length(); i++) {
                            try {
                                JSONObject jsonObject = response.getJSONObject(i);

                                Anime anime = new Anime();
                                // The keys are read in order and mData.add comes last, so an
                                // element that fails on any key adds nothing: an element holding
                                // only name fails at description.
                                anime.setName(jsonObject.getString("name"));
                                anime.setDescription(jsonObject.getString("description"));
                                anime.setRating(jsonObject.getString("Rating"));
                                anime.setCategorie(jsonObject.getString("categorie"));
                                // Must be a JSON number or numeric text; other text throws and
                                // skips the element.
                                anime.setNb_episode(jsonObject.getInt("episode"));
                                anime.setStudio(jsonObject.getString("studio"));
                                anime.setImage_url(jsonObject.getString("img"));
                                anime.setImage_url2(jsonObject.getString("img2"));

                                mData.add(anime);
                            } catch (JSONException e) {
                                e.printStackTrace();

                                Toast.makeText(MainActivity.this, "Failed to Load", Toast.LENGTH_LONG).show();
                            }
                        }

                        // Reached even if every element failed, which gives an adapter with no
                        // rows.
                        setuprecyclerview(mData);
                    }

                    @Override
                    public void onError(ANError anError) {
                        Toast.makeText(MainActivity.this, "No Internet Connection", Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void setuprecyclerview(List<Anime> mData) {
        recyclerViewAdapter = new RvAdapter(this, mData);
        // With spacing 0 every offset computes to 0, so this adds no gaps.
        recyclerView.addItemDecoration(new EqualSpacingItemDecoration(0));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(recyclerViewAdapter);
    }
}
