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

        int listSize = list.size();
        int randomIndex = ThreadLocalRandom.current().nextInt(listSize);
        return Optional.ofNullable(list.get(randomIndex));
    }

}
