package com.sylazo.resources;

/**
 * Class containing supported menu ids
 */
public final class MenuRes {
    /**
     * This is the only menu id here, a compile-time constant that is inlined into callers.
     */
    public static final int menu_main = 2131755015;

}
