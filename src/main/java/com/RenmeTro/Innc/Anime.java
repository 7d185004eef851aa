/*
 * Holds one title of the fetched list as plain mutable fields: MainActivity creates one per JSON
 * element with the no-argument constructor and fills each field through its setter before adding
 * it to the list the grid shows.
 */
package com.RenmeTro.Innc;

/**
 * One title of the remote list.
 */
public class Anime {
    private String name;
    private String description;
    /**
     * Read from the key "Rating", capitalised unlike the other keys, and kept as text such as 8.3.
     */
    private String rating;
    private String categorie;
    /**
     * Filled from the integer key "episode"; stays 0 until set.
     */
    private int nb_episode;
    private String studio;
    /**
     * From key img; image_url2 comes from img2.
     */
    private String image_url;
    private String image_url2;

    public Anime() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getCategorie() {
        return categorie;
    }

    public void setCategorie(String categorie) {
        this.categorie = categorie;
    }

    public int getNb_episode() {
        return nb_episode;
    }

    public void setNb_episode(int nb_episode) {
        this.nb_episode = nb_episode;
    }

    public String getStudio() {
        return studio;
    }

    public void setStudio(String studio) {
        this.studio = studio;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getImage_url2() {
        return image_url2;
    }

    public void setImage_url2(String image_url2) {
        this.image_url2 = image_url2;
    }
}
