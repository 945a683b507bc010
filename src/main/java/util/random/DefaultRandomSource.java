package util.random;

import N3.q_2;

import util.threads.ThreadLocalHolder;

import java.util.Random;

public final class DefaultRandomSource extends RandomSource {
    public final ThreadLocalHolder randomHolder = new ThreadLocalHolder(11);

    @Override // util.random.RandomSource
    public final Random getRandom() {
        Object obj = this.randomHolder.get();
        q_2.k(obj, "get(...)");
        return (Random) obj;
    }
}
