package com.ralnoro.sso.fcm.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class DeepCopyUtil {
    private DeepCopyUtil(){
    }
    /**
     * Create a deep copy of an object using XML encoding to create a disconnected JavaBean instance.
     * This does not copy any methods or fields. Only the bean hierarchy.
     *
     * @param obj
     * @return
     */
    public static <T> T copy(final T obj) {
        if(obj == null) { return null; }
        final byte[] bytes = encodeObject(obj);
        return (T) decode(bytes);
    }
    private static byte[] encodeObject(final Object obj) {
        final ByteArrayOutputStream os = new ByteArrayOutputStream();
        final java.beans.XMLEncoder encoder = new java.beans.XMLEncoder(new java.io.BufferedOutputStream(os));
        encoder.writeObject(obj);
        // close flushes the buffered encoder and must precede toByteArray, or the XML is
        // truncated.
        encoder.close();
        return os.toByteArray();
    }
    private static Object decode(final byte[] bytes) {
        final java.io.ByteArrayInputStream is = new ByteArrayInputStream(bytes);
        final java.beans.XMLDecoder decoder = new java.beans.XMLDecoder(new java.io.BufferedInputStream(is));
        final Object newObject = decoder.readObject();
        decoder.close();
        return newObject;
    }
}
