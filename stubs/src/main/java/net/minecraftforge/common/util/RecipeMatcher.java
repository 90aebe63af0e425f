// Stand-in for Forge's net.minecraftforge.common.util.RecipeMatcher.
package net.minecraftforge.common.util;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

public class RecipeMatcher {
    /**
     * Pairs every input with a distinct test it passes (bipartite matching by augmenting paths).
     * Returns, per input, the index of its test, or null when the sizes differ or no full pairing exists.
     */
    public static <T> int[] findMatches(List<T> inputs, List<? extends Predicate<T>> tests) {
        int n = inputs.size();
        if (n != tests.size()) return null;
        int[] testOwner = new int[n];
        Arrays.fill(testOwner, -1);
        for (int input = 0; input < n; input++) {
            if (!assign(input, inputs, tests, testOwner, new boolean[n])) return null;
        }
        int[] ret = new int[n];
        for (int test = 0; test < n; test++) ret[testOwner[test]] = test;
        return ret;
    }

    private static <T> boolean assign(int input, List<T> inputs, List<? extends Predicate<T>> tests, int[] testOwner, boolean[] seen) {
        for (int test = 0; test < tests.size(); test++) {
            if (seen[test] || !tests.get(test).test(inputs.get(input))) continue;
            seen[test] = true;
            if (testOwner[test] < 0 || assign(testOwner[test], inputs, tests, testOwner, seen)) {
                testOwner[test] = input;
                return true;
            }
        }
        return false;
    }
}
