/*
 * Plain holder of gamification figures and a CurrentWeakStreak; every field is a boxed type, so
 * each starts null until assigned.
 */
package com.jaldador.model;

public class GamificationData {
    public CurrentWeakStreak currentWeakStreak;
    public Boolean hasStreakToday;
    public Integer nextLevelAt;
    public String nextStreakIn;
    public Double multiplier;
    public Integer tokens;
    public Integer total_weaks;
    public Integer user_level;
}
