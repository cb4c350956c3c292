/*
 * Maps each supported ad network to the class name of its GDPR manager and creates managers on
 * demand by reflection. The name map is filled when the shared instance is built, loadManager
 * turns a name into a live manager, and getManager or getManagers read the results. Both maps are
 * static, so every instance shares them, and a manager exists only after loadManager has succeeded
 * for its network.
 */
package ir.tapsell.plus;

import android.util.Log;

import ir.tapsell.plus.gdprPackage.adGdprManagers.GeneralGdprManager;
import ir.tapsell.plus.gdprPackage.adGdprManagers.Implementation.AdmobGdprManager;
import ir.tapsell.plus.gdprPackage.adGdprManagers.Implementation.AppLovinGdprManager;
import ir.tapsell.plus.gdprPackage.adGdprManagers.Implementation.CharboostGdprManager;
import ir.tapsell.plus.gdprPackage.adGdprManagers.Implementation.FacebookGdprManager;
import ir.tapsell.plus.gdprPackage.adGdprManagers.Implementation.MintegralGdprManager;
import ir.tapsell.plus.gdprPackage.adGdprManagers.Implementation.TapsellGdprManager;
import ir.tapsell.plus.gdprPackage.adGdprManagers.Implementation.UnityAdGdprManager;
import ir.tapsell.plus.model.AdNetworkEnum;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public class GdprManagerRegistry {
    public static GdprManagerRegistry instance;
    /**
     * Filled on each constructor call with one entry for each network listed in the constructor.
     * Networks not listed there have no entry.
     */
    public final static HashMap<AdNetworkEnum, String> managerClassNames = new HashMap<>();
    /**
     * Holds only managers whose reflective construction succeeded. A failed load leaves any
     * earlier entry for that network in place.
     */
    public final static HashMap<AdNetworkEnum, GeneralGdprManager<?>> managers = new HashMap<>();

    public GdprManagerRegistry() {
        managerClassNames.put(AdNetworkEnum.AD_MOB, AdmobGdprManager.class.getName());
        managerClassNames.put(AdNetworkEnum.APPLOVIN, AppLovinGdprManager.class.getName());
        managerClassNames.put(AdNetworkEnum.CHARTBOOST, CharboostGdprManager.class.getName());
        managerClassNames.put(AdNetworkEnum.FACEBOOK, FacebookGdprManager.class.getName());
        managerClassNames.put(AdNetworkEnum.MINTEGRAL, MintegralGdprManager.class.getName());
        managerClassNames.put(AdNetworkEnum.TAPSELL, TapsellGdprManager.class.getName());
        managerClassNames.put(AdNetworkEnum.UNITY_ADS, UnityAdGdprManager.class.getName());
    }

    public static GdprManagerRegistry getInstance() {
        // Double-checked creation: the unlocked check skips the lock once the instance exists, and
        // the second check inside the lock stops two threads that both saw null from each building
        // one.
        if (instance == null) {
            synchronized (GdprManagerRegistry.class) {
                if (instance == null) {
                    instance = new GdprManagerRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * try to load class of manager for network in parameter than save it if everything was fine
     *
     * @param networkEnum this value is relative to only one specific gdprManager
     * @see #managerClassNames
     */
    public final void loadManager(AdNetworkEnum networkEnum) {
        String className = managerClassNames.get(networkEnum);
        @SuppressWarnings("unchecked")
        Class<? extends GeneralGdprManager<?>> classObj;
        try {
            classObj = (Class<? extends GeneralGdprManager<?>>) Class.forName(className);
            // getConstructor() finds only public constructors, so the manager class needs a public
            // no-argument constructor. Any other constructor shape ends in NoSuchMethodException.
            GeneralGdprManager<?> newInstance = classObj.getConstructor().newInstance();
            // Loading the same network a second time replaces the earlier manager.
            managers.put(networkEnum, newInstance);
        } catch (ClassNotFoundException e) {
            // Each failure is logged and swallowed, so a caller sees it only as getManager
            // returning null for that network.
            Log.e("ClassNotFoundException", e.getMessage());
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            Log.e("NoSuchMethodException", e.getMessage());
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Log.e("IllegalAccessException", e.getMessage());
            e.printStackTrace();
        } catch (InstantiationException e) {
            Log.e("InstantiationException", e.getMessage());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            Log.e("Invo", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
    }

    /**
     * @param networkEnum this value is relative to only one specific gdprManager
     * @return manager related to a networkEnum parameter, or null if it has not been loaded
     */
    public final GeneralGdprManager<?> getManager(AdNetworkEnum networkEnum) {
        return managers.get(networkEnum);
    }

    /**
     * @return all loaded managers by network
     */
    public final HashMap<AdNetworkEnum, GeneralGdprManager<?>> getManagers() {
        // This returns the live static map, not a copy, so any change a caller makes shows up in
        // every later lookup.
        return managers;
    }

}
