/*
 * Callback contract for delivering each encoded AAC packet as a byte array.
 */
package com.teldatro.server.record;

interface OutputAACDelegate {
    // 输出aac数据包
    public void outputAACPacket(byte[] data);
}
