/*
 * Holds one leaderboard row's strings; reset clears none of these fields itself and only delegates
 * to the base reset and onReset.
 */
package module.leaderboard;

import module.common.model.ResettableModel;

public class LeaderboardEntry extends ResettableModel {

    public String rank;
    public String userId;
    public String name;
    public String school;
    public String sport;
    public String score;

    @Override
    public void reset() {
        super.reset();
        onReset();
    }
}
