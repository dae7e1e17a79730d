package com.bravoro.erp;

import com.facebook.imagepipeline.memory.NativeMemoryChunk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/**
 * The image pipeline keeps downloaded images in native memory through a device library that a JVM
 * can't load; in the tests that memory is a Java array per chunk. An address is the chunk's number
 * in its upper 32 bits and the offset in its lower ones, as the pipeline adds offsets to it.
 */
@Implements(NativeMemoryChunk.class)
public class ShadowNativeMemoryChunk {
    private static final Map<Long, byte[]> CHUNKS = new HashMap<>();
    private static long next = 1;

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static synchronized long nativeAllocate(int size) {
        long address = next++ << 32;
        CHUNKS.put(address >>> 32, new byte[size]);
        return address;
    }

    @Implementation
    protected static synchronized void nativeFree(long address) {
        CHUNKS.remove(address >>> 32);
    }

    @Implementation
    protected static synchronized void nativeCopyToByteArray(long address, byte[] array, int offset, int count) {
        System.arraycopy(CHUNKS.get(address >>> 32), (int) address, array, offset, count);
    }

    @Implementation
    protected static synchronized void nativeCopyFromByteArray(long address, byte[] array, int offset, int count) {
        System.arraycopy(array, offset, CHUNKS.get(address >>> 32), (int) address, count);
    }

    @Implementation
    protected static synchronized void nativeMemcpy(long to, long from, int count) {
        System.arraycopy(CHUNKS.get(from >>> 32), (int) from, CHUNKS.get(to >>> 32), (int) to, count);
    }

    @Implementation
    protected static synchronized byte nativeReadByte(long address) {
        return CHUNKS.get(address >>> 32)[(int) address];
    }
}
