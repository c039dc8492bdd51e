/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): whether a trial is available, and for how many days.
 */
package entity;

public final class TrialInfo {
    public final boolean isAvailable;
    public final int trialPeriodDays;

    public TrialInfo(boolean isAvailable, int trialPeriodDays) {
        this.isAvailable = isAvailable;
        this.trialPeriodDays = trialPeriodDays;
    }
}
