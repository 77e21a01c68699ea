/*
 * Random int from start to end inclusive; for example, 1 and 6 give 1 to 6.
 */
package com.talrilio.game.util;

import java.util.Random;

public class RandomUtils {

    public static int randomInt(int start, int end) {
        return new Random().nextInt(end - start + 1) + start;
    }

}
