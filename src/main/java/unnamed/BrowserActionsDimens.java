package unnamed;

/**
 * Resource ids for browser action menu dimensions.
 */
public abstract class BrowserActionsDimens {

    public static final int browser_actions_context_menu_max_width = 2131165277;
    public static final int browser_actions_context_menu_min_padding = 2131165278;
}
