/*
 * Static, stateless text helpers: separator splitting, MD5 hex hashing, hour and "HH:00"
 * conversion, Chinese numeral spelling and weekday labels.
 */
package com.zalrivan.gart.teacher.utils;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class StringUtils {

    /**
     * Keeps empty pieces between adjacent separators but none after a trailing one: "a,,b," gives
     * ["a", "", "b"]; null input gives an empty list.
     */
    public static List<String> subStringToList(String date,String symbol){
        if (date==null){
            return new ArrayList<>();
        }

        List<String> stringList=new ArrayList<>();
       while(!"".equals(date)){
           if (date.contains(symbol)){
               stringList.add(date.substring(0,date.indexOf(symbol)));
               // Math.max keeps an empty symbol from looping forever: each pass then adds an empty
               // piece and drops one character.
               date=date.substring(date.indexOf(symbol)+Math.max(1,symbol.length()));
           }else{
               stringList.add(date);
               date="";
           }
        }
        return stringList;
    }

    public static String backMD5(String s) {
        MessageDigest digest;
        try {
            digest  = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
            return "";
        }
        // Each char is narrowed to its low 8 bits, so the hash matches MD5 of the text's bytes
        // only when every char is below 256.
        char[] charArray = s.toCharArray();
        byte[] byteArray = new byte[charArray.length];

        for (int i = 0; i < charArray.length; i++) {
            byteArray[i] = (byte) charArray[i];
        }
        byte[] md5Bytes = digest.digest(byteArray);
        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md5Bytes.length; i++) {
           // Masking turns negative bytes into 0..255, and the pad keeps two digits per byte: 0x0a
           // gives "0a".
           int val = ((int) md5Bytes[i]) & 0xff;
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }



    public static List<String> numToTime(List<Integer> numList){
        List<String>timeList=new ArrayList<>();
        if (numList==null)return timeList;
        for (int i=0;i<numList.size();i++){
            // Pads single digits: [8, 14] gives ["08:00", "14:00"].
            timeList.add((numList.get(i)>=10? "" : "0")+numList.get(i)+":00");
        }
        return timeList;
    }

    /**
     * Inverse of numToTime: "08:00" gives 8; input under two characters throws.
     */
    public static int timeToNum(String timeStr){
        return Integer.parseInt(timeStr.substring(0,2));
    }


    /**
     * Negative input skips the loop and returns an empty string.
     */
    public static String int2chineseNum(int num) {
        String[] numStr= {"零","一","二","三","四","五","六","七","八","九"};
        if (num==0) return numStr[0];
        String[] capStr= {"","十","百","千","万","十","百","千","亿","十","百","千"};
        String res="";
        int i=0;
        while(num>0) {
            // Builds right to left, pairing each digit with the unit for its position: 1005 first
            // becomes 一千零百零十五.
            res=numStr[num%10]+capStr[i]+res;
            num/=10;
            i++;
        }
        // Order matters: drop units after zero, fold zeros into 万 and 亿, keep one zero for an
        // empty 万 group, collapse runs, then trim a trailing zero; 1005 ends as 一千零五, 100000000 as
        // 一亿.
        res=res.replaceAll("零[千百十]", "零");
        res=res.replaceAll("零+万", "万");
        res=res.replaceAll("零+亿", "亿");
        res=res.replaceAll("亿万", "亿零");
        res=res.replaceAll("零+", "零");
        res=res.replaceAll("零$", "");
        return res;

    }

    /**
     * 0 and 7 both give Sunday; values outside 0..7 give an empty string.
     */
    public static String int2Week(int num) {
        String weelNumStr="";
        switch (num){
            case 0:
            case 7:
                weelNumStr="周日";
                break;
            case 1:
                weelNumStr="周一";
                break;
            case 2:
                weelNumStr="周二";
                break;
            case 3:
                weelNumStr="周三";
                break;
            case 4:
                weelNumStr="周四";
                break;
            case 5:
                weelNumStr="周五";
                break;
            case 6:
                weelNumStr="周六";
                break;
        }
      return weelNumStr;
    }

    public static String int2Week2(int num) {
        String weelNumStr="";
        switch (num){
            case 0:
            case 7:
                weelNumStr="日";
                break;
            case 1:
                weelNumStr="一";
                break;
            case 2:
                weelNumStr="二";
                break;
            case 3:
                weelNumStr="三";
                break;
            case 4:
                weelNumStr="四";
                break;
            case 5:
                weelNumStr="五";
                break;
            case 6:
                weelNumStr="六";
                break;
        }
        return weelNumStr;
    }

}
