package com.neo.superpet.ext

import kotlin.experimental.xor

/**
 * The bytes followed by their XOR check byte (all bytes XORed together), as the spoon expects
 * each frame it is sent.
 */
fun ByteArray.xor(): ByteArray = this + fold(0.toByte()) { acc, b -> acc xor b }
