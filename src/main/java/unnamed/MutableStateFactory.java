package unnamed;

import androidx.compose.runtime.ActualAndroid_androidKt;

public abstract class MutableStateFactory {
    /**
     * Wraps the runtime's mutable state factory with the given equality policy.
     */
    public static final MutableStateHolder mutableStateOf(Object obj, EqualityPolicy equalityPolicy) {
        return ActualAndroid_androidKt.b(obj, equalityPolicy);
    }

    // Falls back to the structural equality policy when bit 0x2 of the default-argument mask is set.
    public static MutableStateHolder mutableStateOfDefault(Object obj, EqualityPolicy equalityPolicy, int mask, Object unused) {
        return SnapshotStates.mutableStateOf(obj, (mask & 2) != 0 ? SnapshotStates.structuralEqualityPolicy() : equalityPolicy);
    }
}
