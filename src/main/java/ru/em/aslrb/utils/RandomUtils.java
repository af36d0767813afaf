/*
 * Static random helpers that draw from a new Random on each call; randomDouble returns a value in
 * [min, max), and both helpers reject min >= max.
 */
package ru.em.aslrb.utils;

import java.util.Random;

public final class RandomUtils {

    private static int randomInt(int min, int max) {
        if (min >= max) {
            throw new IllegalArgumentException("Max must be greater than min");
        }
        return new Random().nextInt((max - min) + 1) + min;
    }

    public static double randomDouble(double min, double max) {
        if (min >= max) {
            throw new IllegalArgumentException("Max must be greater than min");
        }
        return min + (max - min) * new Random().nextDouble();
    }
}
