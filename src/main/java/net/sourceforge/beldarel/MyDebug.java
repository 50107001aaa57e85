package net.sourceforge.beldarel;

/** Stores various debug and general compile-time configuration.
 */
class MyDebug {
    /**
     * Compile-time constant: code guarded by if (LOG) is compiled out when this is false.
     */
    static final boolean LOG = true; // turn this on to get log messages
}
