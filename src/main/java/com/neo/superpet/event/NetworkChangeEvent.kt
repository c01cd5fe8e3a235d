package com.neo.superpet.event

/**
 * Event object carrying one mutable flag for network connectivity.
 */
class NetworkChangeEvent(var isConnected: Boolean)
