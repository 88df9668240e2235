/*
 * Turns a millisecond duration into minutes and seconds, padding seconds to two digits and giving
 * minutes below 10 a leading zero. Minutes are never folded into hours, so 3,700,000 ms gives "61
 * : 40".
 */
package com.jalneren.roaae3eslamiah.Utils;

public class TimeFormat {
    static final int MYHOURS = 1000 * 60 * 60;
    static final int MYMINUTE = 1000 * 60;
    static final int MYSECONDS = 1000;

    /**
     * @param duration time in mill seconds
     * @return String time fotmat  EX : 04 : 33
     */
    public static String getTimeFormat(long duration){
        String format ;
        // The output is minutes : seconds, e.g. 273000 ms gives "04 : 33".
        long minutes =  (duration /  MYMINUTE);

        if(minutes<10) {
            // This takes the remainder after whole minutes, in whole seconds; for example, 273,999
            // ms leaves 33,999 ms, which truncates to 33.
            long second = ((duration % MYMINUTE)) / MYSECONDS;
            if(second<10){
                format = "0" +minutes +" : 0"+second;

            }else {

                format = "0" + minutes + " : " + second;
            }

        }else{

             long second = ((duration % MYMINUTE)) / MYSECONDS;
                if(second<10){
                    format = minutes +" : 0"+second;
                }else {

                    format = minutes + " : " + second;
                }
        }

        return format;
    }

    /**
     * Works like getTimeFormat except that under one minute only the seconds appear: 5,000 ms
     * gives "05", 45,000 gives "45", and 125,000 gives "02 : 05".
     */
    public static String getTimeFormat2(long duration){
        String format ;
        long minutes =  (duration /  MYMINUTE);

        // Zero minutes is excluded here so the next branch can drop the minutes part.
        if(minutes<10 && minutes>0) {
            long second = ((duration % MYMINUTE)) / MYSECONDS;
            if(second<10){
                format = "0" +minutes +" : 0"+second;

            }else {

                format = "0" + minutes + " : " + second;
            }

        }else if ( minutes == 0){
            long second = ((duration % MYMINUTE)) / MYSECONDS;

            if(second<10){
                format = "0"+second;
            }else {

                format =second+ "";
            }

        }else{

            long second = ((duration % MYMINUTE)) / MYSECONDS;
            if(second<10){
                format = minutes +" : 0"+second;
            }else {

                format = minutes + " : " + second;
            }
        }

        return format;
    }



}
