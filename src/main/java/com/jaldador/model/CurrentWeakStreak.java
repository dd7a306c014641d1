/*
 * Seven nullable Boolean day flags with no logic; each starts null.
 */
package com.jaldador.model;

public class CurrentWeakStreak {
    public Boolean day1;
    public Boolean day2;
    public Boolean day3;
    public Boolean day4;
    public Boolean day5;
    public Boolean day6;
    public Boolean day7;
}
