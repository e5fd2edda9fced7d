/*
 * Orders enemies for drawing by separating countdown enemies from the rest and ranking each group
 * in ascending order by its own key.
 */
package com.game.core.play.enemy;

import java.util.Comparator;

// Countdown enemies sort after all others; among them by progress, otherwise by Y
public final class DrawOrderComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        Enemy first = (Enemy) o1;
        Enemy second = (Enemy) o2;
        // A mixed pair is decided by type alone, before any Y or progress is read.
        if (first instanceof CountdownEnemy && !(second instanceof CountdownEnemy)) {
            return 1;
        } else if (!(first instanceof CountdownEnemy) && second instanceof CountdownEnemy) {
            return -1;
        } else {
            if (first instanceof CountdownEnemy && second instanceof CountdownEnemy) {
                // A countdown enemy nearer its end has higher progress, so it sorts later.
                if (first.getProgress() > second.getProgress()) {
                    return 1;
                }

                if (first.getProgress() < second.getProgress()) {
                    return -1;
                }
            } else if (!(first instanceof CountdownEnemy) && !(second instanceof CountdownEnemy)) {
                if (first.getY() > second.getY()) {
                    return 1;
                }

                if (first.getY() < second.getY()) {
                    return -1;
                }
            }

            // Equal keys return 0, which leaves the pair's relative order to the sorting call.
            return 0;
        }
    }
}
