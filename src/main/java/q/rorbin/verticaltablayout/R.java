package q.rorbin.verticaltablayout;

public final class R {

  private R() {
  }

  public static final class attr {
    public static final int indicator_color = 0x7f030194;
    public static final int indicator_corners = 0x7f030195;
    public static final int indicator_gravity = 0x7f030198;
    public static final int indicator_width = 0x7f03019b;
    public static final int tab_height = 0x7f03036f;
    public static final int tab_margin = 0x7f030370;
    public static final int tab_mode = 0x7f030371;

    private attr() {
    }
  }

  public static final class color {
    public static final int colorAccent = 0x7f05004c;
    public static final int colorPrimary = 0x7f05004d;
    public static final int colorPrimaryDark = 0x7f05004e;

    private color() {
    }
  }

  public static final class drawable {
    public static final int man_01_none = 0x7f070192;
    public static final int man_01_pressed = 0x7f070193;
    public static final int man_02_none = 0x7f070194;
    public static final int man_02_pressed = 0x7f070195;
    public static final int man_03_none = 0x7f070196;
    public static final int man_03_pressed = 0x7f070197;
    public static final int man_04_none = 0x7f070198;
    public static final int man_04_pressed = 0x7f070199;

    private drawable() {
    }
  }

  public static final class id {
    public static final int fill = 0x7f09012e;
    public static final int fixed = 0x7f090138;
    public static final int left = 0x7f0901b0;
    public static final int right = 0x7f0902a3;
    public static final int scrollable = 0x7f0902f4;

    private id() {
    }
  }

  public static final class layout {
    public static final int item_qtabview = 0x7f0c0107;

    private layout() {
    }
  }

  public static final class string {
    public static final int app_name = 0x7f10002d;

    private string() {
    }
  }

  public static final class styleable {
    public static final int[] VerticalTabLayout = {
      0x7f030194, 0x7f030195, 0x7f030198, 0x7f03019b, 0x7f03036f, 0x7f030370,
      0x7f030371
    };
    public static final int VerticalTabLayout_indicator_color = 0;
    public static final int VerticalTabLayout_indicator_corners = 1;
    public static final int VerticalTabLayout_indicator_gravity = 2;
    public static final int VerticalTabLayout_indicator_width = 3;
    public static final int VerticalTabLayout_tab_height = 4;
    public static final int VerticalTabLayout_tab_margin = 5;
    public static final int VerticalTabLayout_tab_mode = 6;

    private styleable() {
    }
  }
}
