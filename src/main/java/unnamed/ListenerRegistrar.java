package unnamed;

/**
    Interface for a component that allows registering {@link ComponentListener}s.
 */
public interface ListenerRegistrar extends Component {

    /**
        Adds a {@link ComponentListener}.
        @param listener The listener to be notified.
     */
    void addListener(ComponentListener listener);

}
