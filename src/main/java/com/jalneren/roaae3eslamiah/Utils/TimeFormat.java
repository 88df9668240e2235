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
        // This holds whole minutes, not hours. The output is minutes : seconds, e.g. 273000 ms
        // gives "04 : 33".
        long hours =  (duration /  MYMINUTE);

        // Minutes and seconds are zero-padded below 10. Minutes of 10 or more are printed as they
        // are, e.g. 125.
        if(hours<10) {
            long second = ((duration % MYMINUTE)) / MYSECONDS;
            if(second<10){
                format = "0" +hours +" : 0"+second;

            }else {

                format = "0" + hours + " : " + second;
            }

        }else{

             long second = ((duration % MYMINUTE)) / MYSECONDS;
                if(second<10){
                    format = hours +" : 0"+second;
                }else {

                    format = hours + " : " + second;
                }
        }

        return format;
    }

    /**
     * Like getTimeFormat, but shows only the seconds when under a minute: 5000 ms gives "05", and
     * 75000 gives "01 : 15".
     */
    public static String getTimeFormat2(long duration){
        String format ;
        long hours =  (duration /  MYMINUTE);

        if(hours<10 && hours>0) {
            long second = ((duration % MYMINUTE)) / MYSECONDS;
            if(second<10){
                format = "0" +hours +" : 0"+second;

            }else {

                format = "0" + hours + " : " + second;
            }

        }else if ( hours == 0){
            long second = ((duration % MYMINUTE)) / MYSECONDS;

            if(second<10){
                format = "0"+second;
            }else {

                format =second+ "";
            }

        }else{

            long second = ((duration % MYMINUTE)) / MYSECONDS;
            if(second<10){
                format = hours +" : 0"+second;
            }else {

                format = hours + " : " + second;
            }
        }

        return format;
    }



}
