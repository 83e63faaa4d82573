/*
 * Drawable resource ids used as int constants, mostly for notification backgrounds, plus a line
 * divider; every field is public static final and set exactly once.
 */
package unnamed;

public abstract class DrawableIds {
    public static final int cell_line_divider;
    public static final int notification_action_background = 2131232125;
    public static final int notification_bg = 2131232126;
    public static final int notification_bg_low = 2131232127;
    public static final int notification_bg_low_normal = 2131232128;
    public static final int notification_bg_low_pressed = 2131232129;
    public static final int notification_bg_normal = 2131232130;
    public static final int notification_bg_normal_pressed = 2131232131;
    public static final int notification_icon_background = 2131232132;
    public static final int notification_template_icon_bg = 2131232134;
    public static final int notification_template_icon_low_bg = 2131232135;
    public static final int notification_tile_bg = 2131232136;
    public static final int notify_panel_notification_icon_bg = 2131232137;

    static {
        // Unlike the others, this id is set here in the static initializer rather than in its
        // declaration.
        cell_line_divider = 2131231010;
    }

}
