/*
 * Combines several loaders into one. Its positions are minimums over the loaders that have not
 * finished, reevaluation reaches every loader, and isLoading is true if any loader is loading.
 * Long.MIN_VALUE from a loader means it has nothing more to load, and it is returned when every
 * loader reports it. continueLoading runs rounds that feed the loaders furthest behind until a
 * round makes no progress.
 */
package app.ads;

/** Loads through several loaders at once: each load goes to those whose next load is furthest behind. */
public final class CompositeSequenceable implements Sequenceable {
    public final Sequenceable[] loaders;

    public CompositeSequenceable(Sequenceable[] loaders) {
        this.loaders = loaders;
    }

    @Override
    public final long getBufferedPositionUs() {
        long bufferedPositionUs = Long.MAX_VALUE;
        for (Sequenceable loader : this.loaders) {
            long loaderBufferedPositionUs = loader.getBufferedPositionUs();
            // Loaders reporting Long.MIN_VALUE are skipped, so 5000, MIN_VALUE and 3000 give 3000.
            // If all report MIN_VALUE, the untouched MAX_VALUE becomes MIN_VALUE again.
            if (loaderBufferedPositionUs != Long.MIN_VALUE) {
                bufferedPositionUs = Math.min(bufferedPositionUs, loaderBufferedPositionUs);
            }
        }
        return bufferedPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : bufferedPositionUs;
    }

    @Override
    public final long getNextLoadPositionUs() {
        long nextLoadPositionUs = Long.MAX_VALUE;
        for (Sequenceable loader : this.loaders) {
            long loaderNextLoadPositionUs = loader.getNextLoadPositionUs();
            if (loaderNextLoadPositionUs != Long.MIN_VALUE) {
                nextLoadPositionUs = Math.min(nextLoadPositionUs, loaderNextLoadPositionUs);
            }
        }
        return nextLoadPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : nextLoadPositionUs;
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        for (Sequenceable loader : this.loaders) {
            loader.reevaluateBuffer(positionUs);
        }
    }

    @Override
    public final boolean continueLoading(long positionUs) {
        boolean madeProgress = false;
        boolean madeProgressThisIteration;
        do {
            madeProgressThisIteration = false;
            // The earliest next-load position is taken again each round, because the previous
            // round's loads move it.
            long nextLoadPositionUs = getNextLoadPositionUs();
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                break;
            }
            for (Sequenceable loader : this.loaders) {
                long loaderNextLoadPositionUs = loader.getNextLoadPositionUs();
                boolean isLoaderBehind = loaderNextLoadPositionUs != Long.MIN_VALUE
                        && loaderNextLoadPositionUs <= positionUs;
                // A loader is fed when it holds the earliest position or sits at or behind
                // positionUs. With loaders at 2000 and 8000, positionUs 1000 feeds only the first,
                // while positionUs 9000 feeds both.
                if (loaderNextLoadPositionUs == nextLoadPositionUs || isLoaderBehind) {
                    madeProgressThisIteration |= loader.continueLoading(positionUs);
                }
            }
            madeProgress |= madeProgressThisIteration;
        } while (madeProgressThisIteration);
        return madeProgress;
    }

    @Override
    public final boolean isLoading() {
        for (Sequenceable loader : this.loaders) {
            if (loader.isLoading()) {
                return true;
            }
        }
        return false;
    }
}
