/*
 * Filter contract with two checks on a FilterEvent: accepts and matches.
 */
package unnamed;

public interface EventFilter extends BaseEventFilter {

    boolean accepts(FilterEvent event);

    boolean matches(FilterEvent event);

}
