/*
 * Callback contract keyed by EBML element id. It has a type lookup, a known-id check and one
 * callback per value kind. Each master element gets a start and an end call, and the start call
 * carries the content position and size.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

import java.io.IOException;

/**
 * Receives EBML elements by element id.
 */
public interface EbmlElementHandler {

    int getElementType(int manElementId);

    boolean isKnownElement(int manElementId);

    void stringElement(int manElementId, String elementValue) throws ParserException;

    void floatElement(int manElementId, double elementValue) throws ParserException;

    void binaryElement(int manElementId, int elementContentSize, ExtractorReader input)
            throws IOException;

    void startMasterElement(int manElementId, long elementContentPosition, long elementContentSize)
            throws ParserException;

    void integerElement(int manElementId, long elementValue) throws ParserException;

    void endMasterElement(int manElementId) throws ParserException;
}
