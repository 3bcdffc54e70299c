/*
 * Picks a random element from a list, wrapped in an Optional.
 */
package me.lorrotix.thanksgivingturkey.util;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.ThreadLocalRandom;

public final class Randoms {

    private Randoms() {
        throw new UnsupportedOperationException("This class cannot be instantiated");
    }

    public static <T> Optional<T> ofList(List<T> list) {
        if (list.isEmpty()) return Optional.empty();

        // nextInt(size) gives an index from 0 to size-1; a null element also gives an empty
        // Optional.
        return Optional.ofNullable(list.get(ThreadLocalRandom.current().nextInt(list.size())));
    }

}
