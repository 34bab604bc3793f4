/*
 * Carries one weather summary as four strings: city name, temperature, sky condition type and a
 * change description. Each getter returns its string as stored and each setter stores the argument
 * as given; toString prints all four.
 */
package com.lorvaria.cleaner.data;

import android.os.Build;

import androidx.annotation.Keep;

@Keep
public class WeatherNewBean {

    private String cityName;
    /**
     * The temperature is kept as text, so no unit handling or numeric parsing happens here.
     */
    private String temp;
    private String skyconType;
    private String weatherChangeDesc;

    public String getCityName() {

        String temp = cityName;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return temp;
    }

    public String getTemp() {

        // The local variable named temp hides the field, so this.temp is needed to read the field.
        String temp = this.temp;
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        }
        return temp;
    }

    public String getSkyconType() {

        String temp = skyconType;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return temp;
    }

    public String getWeatherChangeDesc() {

        String temp = weatherChangeDesc;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return temp;
    }

    public void setCityName(String cityName) {

        this.cityName = cityName;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setTemp(String temp) {

        // this.temp is the field and temp is the parameter; without the prefix the assignment
        // would change only the parameter.
        this.temp = temp;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
    }

    public void setSkyconType(String skyconType) {

        this.skyconType = skyconType;
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        }
    }

    public void setWeatherChangeDesc(String weatherChangeDesc) {

        this.weatherChangeDesc = weatherChangeDesc;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public String toString() {

        // Each value is wrapped in single quotes, and a null field prints as the text null. For
        // example, cityName set to Paris with the rest unset gives
        // WeatherNewBean{cityName='Paris', temp='null', skyconType='null',
        // weatherChangeDesc='null'}.
        return "WeatherNewBean{" +
                "cityName='" + cityName + '\'' +
                ", temp='" + temp + '\'' +
                ", skyconType='" + skyconType + '\'' +
                ", weatherChangeDesc='" + weatherChangeDesc + '\'' +
                '}';
    }
}
