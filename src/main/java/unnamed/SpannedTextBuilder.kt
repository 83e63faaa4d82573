package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.text.LinkAnnotation

/**
 * Converts an annotated string into a SpannableString by copying span styles, URL annotations, TTS
 * annotations and link annotations onto their ranges as Android spans. Every span uses
 * SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not covered. applySpanStyle maps
 * each style attribute to its span: color, font size, a StyleSpan for a weight, underline and
 * strikethrough, horizontal scale, locale and background.
 */
object SpannedTextBuilder {

    fun buildSpannedString(
        annotatedString: androidx.compose.ui.text.a,
        density: Density,
        resolver: androidx.compose.ui.text.font.b.a,
        spanFactory: SpanFactory
    ): SpannableString {
        val builder = SpannableString(annotatedString.h())

        annotatedString.g()?.forEach { range ->
            val spanStyle = range.a() as SpanStyle
            val start = range.b()
            val end = range.c()

            // The font family is cleared before applying, and applySpanStyle reads no family, so
            // no family span is ever set here.
            applySpanStyle(builder, spanStyle.copy(fontFamily = null), start, end, density, resolver)
        }

        // URL and TTS annotations are gathered over the whole length and turned into spans by
        // their own factories.
        annotatedString.i(0, annotatedString.length).forEach { range ->
            val url = range.a() as UrlAnnotation
            val start = range.b()
            val end = range.c()
            builder.setSpan(UrlAnnotationSpans.toSpan(url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        annotatedString.j(0, annotatedString.length).forEach { range ->
            val tts = range.a() as TtsAnnotation
            val start = range.b()
            val end = range.c()
            builder.setSpan(spanFactory.ttsSpan(tts), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Skips a link whose two positions are equal; the same two values are passed to setSpan as
        // start and end.
        annotatedString.d(0, annotatedString.length).forEach { range ->
            if (range.f() != range.d()) {
                // Url links get a span from spanFactory.urlSpan via toUrlAnnotation; every other
                // link kind goes through spanFactory.linkSpan with the raw range.
                when (val annotatable = range.e() as LinkAnnotation) {
                    // Handle URL annotations
                    is LinkAnnotation.Url -> {
                        annotatable.a()
                        builder.setSpan(
                          spanFactory.urlSpan(toUrlAnnotation(range)),
                            range.f(), range.d(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    // Handle any other link annotation
                    else -> {
                        builder.setSpan(
                          spanFactory.linkSpan(range),
                            range.f(), range.d(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        }

        return builder
    }

    /**
     * Rebuilds the range with its annotation cast to LinkAnnotation.Url, keeping the same two
     * positions; a non-Url annotation would throw ClassCastException.
     */
    fun toUrlAnnotation(
      range: androidx.compose.ui.text.a.b<*>
    ): androidx.compose.ui.text.a.b<LinkAnnotation.Url> {
      val urlAnnotation = range.e() as LinkAnnotation.Url
      return androidx.compose.ui.text.a.b(urlAnnotation, range.f(), range.d())
    }

    fun applySpanStyle(
        builder: SpannableString,
        spanStyle: SpanStyle,
        start: Int,
        end: Int,
        density: Density,
        resolver: androidx.compose.ui.text.font.b.a
    ) {
        // Apply the span style to the builder
        SpannableStyles.setColor(builder, spanStyle.color, start, end)
        SpannableStyles.setFontSize(builder, spanStyle.fontSize, density, start, end)

        // A StyleSpan is added only when a font weight is set.
        if (spanStyle.fontWeight == null) {
            spanStyle.fontSynthesis
        } else {
            val fontWeight = spanStyle.fontWeight ?: androidx.compose.ui.text.font.f.e.a()
            spanStyle.fontSynthesis
            val typefaceStyle = androidx.compose.ui.text.font.e.a.b()
            builder.setSpan(
                StyleSpan(androidx.compose.ui.text.font.a.c(fontWeight, typefaceStyle)),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        spanStyle.fontStyle
        // Underline and line-through are checked separately, so a decoration holding both adds
        // both spans.
        spanStyle.textDecoration?.let { decoration ->
            if (decoration.contains(TextDecoration.Companion.underline)) {
                builder.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (decoration.contains(TextDecoration.Companion.lineThrough)) {
                builder.setSpan(StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // Only scaleX is applied, as a ScaleXSpan.
        spanStyle.textGeometricTransform?.let { transform ->
            builder.setSpan(
                ScaleXSpan(transform.scaleX),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        SpannableStyles.setLocaleList(builder, spanStyle.localeList, start, end)
        SpannableStyles.setBackground(builder, spanStyle.background, start, end)
    }
}
