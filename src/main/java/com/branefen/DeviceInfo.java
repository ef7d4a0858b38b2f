/*
 * Gathers app meta-data and device, SIM, Wi-Fi and build values into static fields when init runs,
 * then picks uniqueId from the first identifier that passes its check. Until init runs, the string
 * fields keep their defaults and carrier stays 0. init needs GameSdk.activity set. getPrefs builds
 * its file name from gameId and channelId, so calling it before init gives a different file.
 */
package com.branefen;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;
import java.util.UUID;

public final class DeviceInfo
{
	protected static String gameId = "localhost";
	protected static String channelId = "localhost";
	protected static String versionName = "localhost";
	protected static String simSerial = "localhost";
	protected static String imei = "localhost";
	protected static String imsi = "localhost";
	protected static int carrier = 0;
	protected static String osVersion = "localhost";
	protected static String model = "localhost";
	protected static String macAddress = "localhost";
	protected static String ipAddress = "localhost";
	protected static String androidId = "localhost";
	protected static String brand = "localhost";
	protected static String regionCode = "localhost";
	public static String uniqueId = "localhost";
	
	/**
	 * Returns null without an activity; otherwise opens the file named gameId + channelId + name
	 * in mode 0 (private), e.g. "localhostlocalhostx" for name "x" before init.
	 */
	protected static SharedPreferences getPrefs(String name)
	{
		if(GameSdk.activity == null)
			return null;
		return GameSdk.activity.getSharedPreferences(gameId + channelId + name, 0);
	}
	
	/**
	 * Maps IMSI prefixes to carrier codes 1, 2 or 3; null or any other prefix gives 0.
	 */
	private final static int getCarrierType(String imsiStr)
	{
		int carrierType = 0;
    	if(imsiStr != null)
    	{
    		if(imsiStr.startsWith("46000") || imsiStr.startsWith("46002") || imsiStr.startsWith("46007"))
    			carrierType = 1;
    		else if(imsiStr.startsWith("46001"))
    			carrierType = 2;
    		else if(imsiStr.startsWith("46003"))
    			carrierType = 3;
    	}
    	return carrierType;
	}
	
	protected static void init()
	{
		if(GameSdk.activity == null)
			return;
		// When meta-data is absent, the first getString throws, so all three fields keep their
		// defaults.
		try
		{
			ApplicationInfo appInfo = GameSdk.activity.getPackageManager().getApplicationInfo
	        (GameSdk.activity.getPackageName(), PackageManager.GET_META_DATA);
			gameId = appInfo.metaData.getString("gid");
			channelId = appInfo.metaData.getString("cid");
			versionName = GameSdk.activity.getPackageManager().getPackageInfo(GameSdk.activity.getPackageName(), 0).versionName;
		}catch(Exception e){}
		
		boolean simRead = false;
		TelephonyManager telephony = (TelephonyManager)GameSdk.activity.getSystemService(Context.TELEPHONY_SERVICE);
        String device1 = null;
        String sub1 = null;
        String simSerial1 = null;
        String device2 = null;
        String sub2 = null;
        String simSerial2 = null;
        
        // getFirst and getSecondary are looked up by reflection; where they don't exist the
        // exception skips this block, simRead stays false and the default TelephonyManager is read
        // below.
        Class telephonyClass = telephony.getClass();
        try
        {
	        Method getFirst = telephonyClass.getMethod("getFirst");
	        Method getSecondary = telephonyClass.getMethod("getSecondary");
	        TelephonyManager telephony1 = (TelephonyManager) getFirst.invoke(telephony);
	        TelephonyManager telephony2 = (TelephonyManager) getSecondary.invoke(telephony);
	        int sim1State = telephony1.getSimState();
	        int sim2State = telephony2.getSimState();
	        // Only one slot is read, slot 1 first, so at most one of sub1 and sub2 is non-null.
	        if(sim1State == TelephonyManager.SIM_STATE_READY)
	        {
	        	device1 = telephony1.getDeviceId();
	        	sub1 = telephony1.getSubscriberId();
	            simSerial1 = telephony1.getSimSerialNumber();
	            simRead = true;
	        }
	        else if(sim2State == TelephonyManager.SIM_STATE_READY)
	        {
	        	device2 = telephony2.getDeviceId();
	            sub2 = telephony2.getSubscriberId();
	            simSerial2 = telephony2.getSimSerialNumber();
	            simRead = true;
	        }
	        int carrier1 = getCarrierType(sub1);
	        int carrier2 = getCarrierType(sub2);
	        // Ranks the slots by carrier code 1, then 2, then 3, with slot 1 winning ties; e.g.
	        // sub1 null and sub2 "46001…" gives carrier2 = 2 and slot 2. With no match, slot 2's
	        // values are taken.
	        boolean useFirstSim = false;
	        if(carrier1 == 1)
	        	useFirstSim = true;
	        else if(carrier2 == 1)
	        	useFirstSim = false;
	        else if(carrier1 == 2)
	        	useFirstSim = true;
	        else if(carrier2 == 2)
	        	useFirstSim = false;
	        else if(carrier1 == 3)
	        	useFirstSim = true;
	        else if(carrier2 == 3)
	        	useFirstSim = false;
	        if(useFirstSim)
	        {
	        	imsi = sub1;
	        	imei = device1;
	        	simSerial = simSerial1;
	        }
	        else
	        {
	        	imsi = sub2;
	        	imei = device2;
	        	simSerial = simSerial2;
	        }
	        if(imsi == null)
	        	imsi = "";
	        if(imei == null)
	        	imei = "";
	        if(simSerial == null)
	        	simSerial = "";
        }
        catch(Exception e){}
        
        if(!simRead)
        {
        	try
        	{
	        	if(telephony.getSimState() == TelephonyManager.SIM_STATE_READY)
				{
					imei = telephony.getDeviceId();
					imsi = telephony.getSubscriberId();
					simSerial = telephony.getSimSerialNumber();
				}
        	}catch(Exception e){}
			if(imsi == null)
				imsi = "";
			if(imei == null)
				imei = "";
			if(simSerial == null)
				simSerial = "";
		}
        
        // Ensures non-null strings for the startsWith and length checks below, whichever path ran.
        if(imsi == null)
        	imsi = "";
        if(imei == null)
        	imei = "";
        if(simSerial == null)
        	simSerial = "";
        
        
        // The prefixes don't overlap, so at most one of these assignments fires.
        carrier = 0;
		if(imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007"))
			carrier = 1;
		if(imsi.startsWith("46001"))
			carrier = 2;
		if(imsi.startsWith("46003"))
			carrier = 3;
		
		osVersion = Build.VERSION.SDK_INT+"";
		model = Build.MODEL;
		if(model == null)
			model = "";
		WifiManager wifiManager = (WifiManager) GameSdk.activity.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		macAddress = wifiInfo.getMacAddress();
		if(macAddress == null)
			macAddress = "";
		int ip = wifiInfo.getIpAddress();
		ipAddress = (ip & 0xFF ) + "." +((ip >> 8 ) & 0xFF) + "." +((ip >> 16 ) & 0xFF ) + "." +( ip >> 24 & 0xFF ) ;
		if(ipAddress == null)
			ipAddress = "";
		regionCode = IpRegionResolver.getRegionCode(ipAddress);
		androidId = Settings.Secure.getString(GameSdk.activity.getContentResolver(), Settings.Secure.ANDROID_ID);
		if(androidId == null)
			androidId = "";
		brand = Build.BRAND;
		if(brand == null)
			brand = "";
		
		// Takes a SIM serial of at least 20 chars, then an IMEI of at least 15, then a MAC or
		// Android ID that is non-empty and not the listed value. Otherwise it uses a random UUID
		// with hyphens removed, upper-cased to 32 hex digits, new on each init call.
		if(simSerial != null && simSerial.length() >= 20)
			uniqueId = simSerial;
		else if(imei != null && imei.length() >= 15)
			uniqueId = imei;
		else if(macAddress != null && ! macAddress.equals("") && ! macAddress.equals("02:00:00:00:00:00"))
			uniqueId = macAddress;
		else if(androidId != null && ! androidId.equals("") && ! androidId.equals("9774d56d682e549c"))
			uniqueId = androidId;
		else
		{
			String s = UUID.randomUUID().toString();
			s = s.replace("-", "").toUpperCase();
			uniqueId = s;
		}
	}
}
