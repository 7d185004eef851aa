package androidx.cardview;

/**
 * Generated resource ids of the CardView library.
 */

public final class R {
  private R() {}

  public static final class color {
    public static final int cardview_dark_background = 2131099727;
    public static final int cardview_light_background = 2131099728;
    public static final int cardview_shadow_end_color = 2131099729;
    public static final int cardview_shadow_start_color = 2131099730;

    private color() {}
  }

  public static final class dimen {
    public static final int cardview_default_elevation = 2131165316;
    public static final int cardview_default_radius = 2131165317;
    public static final int cardview_compat_inset_shadow = 2131165315;

    private dimen() {}
  }

  public static final class style {
    public static final int CardView = 2131951919;
    public static final int Base_CardView = 2131951663;
    public static final int CardView_Dark = 2131951920;
    public static final int CardView_Light = 2131951921;

    private style() {}
  }

  public static final class styleable {
    /**
     * Attributes of the CardView widget; the index constants below point into this array.
     */
    public static final int[] CardView = {
      16843071, 16843072, 2130968748, 2130968749,
      2130968750, 2130968752, 2130968753, 2130968754,
      2130968896, 2130968897, 2130968899, 2130968900,
      2130968902
    };
    public static final int CardView_android_minWidth = 0;
    public static final int CardView_android_minHeight = 1;
    public static final int CardView_cardBackgroundColor = 2;
    public static final int CardView_cardCornerRadius = 3;
    public static final int CardView_cardElevation = 4;
    public static final int CardView_cardMaxElevation = 5;
    public static final int CardView_cardPreventCornerOverlap = 6;
    public static final int CardView_cardUseCompatPadding = 7;
    public static final int CardView_contentPadding = 8;
    public static final int CardView_contentPaddingBottom = 9;
    public static final int CardView_contentPaddingLeft = 10;
    public static final int CardView_contentPaddingRight = 11;
    public static final int CardView_contentPaddingTop = 12;

    private styleable() {}
  }

  public static final class attr {
    public static final int cardBackgroundColor = 2130968748;
    public static final int cardCornerRadius = 2130968749;
    public static final int cardElevation = 2130968750;
    public static final int cardMaxElevation = 2130968752;
    public static final int cardPreventCornerOverlap = 2130968753;
    public static final int cardUseCompatPadding = 2130968754;
    public static final int cardViewStyle = 2130968755;
    public static final int contentPadding = 2130968896;
    public static final int contentPaddingBottom = 2130968897;
    public static final int contentPaddingLeft = 2130968899;
    public static final int contentPaddingRight = 2130968900;
    public static final int contentPaddingTop = 2130968902;

    private attr() {}
  }
}
