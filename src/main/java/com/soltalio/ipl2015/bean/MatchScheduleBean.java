/*
 * Stores a match schedule as ten parallel lists, one per field. Each setter appends one value, and
 * each getter returns the stored list itself, so callers can read or change its contents directly.
 * Index i refers to the same match in every list only if each setter is called once per match, in
 * the same order.
 */
package com.soltalio.ipl2015.bean;

import java.util.ArrayList;

public class MatchScheduleBean {
	/**
	 * The only list of numbers; setSequenceID takes an int, which is boxed to an Integer when it
	 * is added.
	 */
	private ArrayList<Integer> SequenceID=new ArrayList<Integer>();
	private ArrayList<String> Team1=new ArrayList<String>();
	private ArrayList<String> Team2=new ArrayList<String>();
	private ArrayList<String> MatchID=new ArrayList<String>();
	private ArrayList<String> Ground=new ArrayList<String>();
	private ArrayList<String> City=new ArrayList<String>();
	private ArrayList<String> Date=new ArrayList<String>();
	private ArrayList<String> Time=new ArrayList<String>();
	private ArrayList<String> Team1Icon=new ArrayList<String>();
	private ArrayList<String> Team2Icon=new ArrayList<String>();
	
	public ArrayList<Integer> getSequenceID() {
		return SequenceID;
	}
	/**
	 * The value is appended to the list; an earlier value with the same number is kept, so
	 * duplicates can occur.
	 */
	public void setSequenceID(int sequenceID) {
		SequenceID.add(sequenceID);
	}
	public ArrayList<String> getTeam1() {
		return Team1;
	}
	public void setTeam1(String team1) {
		Team1.add(team1);
	}
	public ArrayList<String> getTeam2() {
		return Team2;
	}
	public void setTeam2(String team2) {
		Team2.add(team2);
	}
	public ArrayList<String> getMatchID() {
		return MatchID;
	}
	public void setMatchID(String matchID) {
		MatchID.add(matchID);
	}
	public ArrayList<String> getGround() {
		return Ground;
	}
	public void setGround(String ground) {
		Ground.add(ground);
	}
	public ArrayList<String> getCity() {
		return City;
	}
	public void setCity(String city) {
		City.add(city);
	}
	public ArrayList<String> getDate() {
		return Date;
	}
	public void setDate(String date) {
		Date.add(date);
	}
	public ArrayList<String> getTime() {
		return Time;
	}
	public void setTime(String time) {
		Time.add(time);
	}

	/**
	 * The icons follow the same per-index order as Team1 and Team2, so these lists have to be
	 * filled in step with them.
	 */
	public ArrayList<String> getTeam1Icon() {
		return Team1Icon;
	}
	public void setTeam1Icon(String team1Icon) {
		Team1Icon.add(team1Icon);
	}
	public ArrayList<String> getTeam2Icon() {
		return Team2Icon;
	}
	public void setTeam2Icon(String team2Icon) {
		Team2Icon.add(team2Icon);
	}
	
	
	
	
}
