package unnamed;

import androidx.room.RoomDatabase;

/** The cast of a registered database callback, as the generated database calls it. */
public final class CallbackStub {
    public static RoomDatabase.Callback cast(Object callback) {
        return (RoomDatabase.Callback) callback;
    }
}
