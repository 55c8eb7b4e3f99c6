/*
 * Callbacks telling a listener that a goal selection was confirmed or cleared.
 */
package com.talletor.rpgoals.interfaces;

public interface GoalSelectionListener {
    void onSelectionConfirmed();

    void onSelectionCleared();
}
