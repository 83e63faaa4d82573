/*
 * Compose effect entry points that keep one effect object per call site across recompositions.
 * Each call compares key1 with the value recorded at its slot and reads the remembered object. A
 * fresh object is built and stored only on the first composition or after the key changes;
 * otherwise the stored one is reused. Trace start and end run only while a trace is in progress,
 * and they stay paired.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.LaunchedEffectImpl;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class EffectsKt {
  public static final ComposerKey DefaultKey = new ComposerKey();

  public static final void DisposableEffect(Object key1, Function1 effect, Composer composer, int changed) {
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-1371986847, changed, -1, "androidx.compose.runtime.DisposableEffect (Effects.kt:155)");
    }

    // Create a new handler when the key changed or nothing has been remembered yet
    boolean effectId = composer.changed(key1);
    // changed and rememberedValue each read the composer's next slot, so this call order must be
    // the same on every composition.
    Object valueProducer = composer.rememberedValue();
    if (effectId || valueProducer == Composer.Companion.getEmpty()) {
      valueProducer = new DisposableEffectHandler(effect);
      composer.updateRememberedValue(valueProducer);
    }
    DisposableEffectHandler effect2 = (DisposableEffectHandler)valueProducer;
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
  }

  public static final void LaunchedEffect(Object key1, Function2 block, Composer composer, int changed) {
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(1179185413, changed, -1, "androidx.compose.runtime.LaunchedEffect (Effects.kt:337)");
    }

    // Read before the key check so that a new LaunchedEffectImpl runs its block in the composer's
    // apply coroutine context.
    CoroutineContext applyContext = composer.getApplyCoroutineContext();
    boolean effectId = composer.changed(key1);
    Object valueProducer = composer.rememberedValue();
    if (effectId || valueProducer == Composer.Companion.getEmpty()) {
      valueProducer = new LaunchedEffectImpl(applyContext, block);
      composer.updateRememberedValue(valueProducer);
    }
    LaunchedEffectImpl effect = (LaunchedEffectImpl)valueProducer;
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
  }

  /**
   * Returns the single shared ComposerKey created when the class loads.
   */
  public static final ComposerKey getDefaultKey() {
    return DefaultKey;
  }
}
