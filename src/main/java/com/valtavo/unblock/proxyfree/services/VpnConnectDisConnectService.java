package com.valtavo.unblock.proxyfree.services;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.channels.DatagramChannel;
import java.util.Timer;
import java.util.TimerTask;

/**
 * This service keeps a VPN interface open, broadcasts the elapsed time every second, and
 * reschedules itself through a repeating alarm.
 */
@SuppressLint("WrongConstant")
public class VpnConnectDisConnectService extends VpnService {
    /**
     * The interface is static so that stopVpn and the worker thread's finally block close the same
     * descriptor, and whichever runs first nulls it.
     */
    public static ParcelFileDescriptor vpnInterface;
    public static String timerAction = "com.countdowntimerservice.receiver";
    Handler handler;
    private Timer timer = null;
    private long startTime = 0;
    /**
     * The broadcast time equals elapsedBase plus uptime since onCreate; elapsedBase stays 0 here.
     */
    private long elapsedBase = 0;
    private Intent timerIntent;
    private SharedPreferences prefs;
    private AlarmManager alarmManager;
    private PendingIntent restartServiceIntent;
    private Thread vpnThread;

    public VpnConnectDisConnectService() {
        handler = new Handler();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startTime = SystemClock.uptimeMillis();


        timer = new Timer();
        // The first tick runs after 5 ms and then every 1000 ms. Ticks are posted to the handler
        // so updates run on the thread that created the service.
        timer.scheduleAtFixedRate(new TimerTickTask(), 5, 1000);
        timerIntent = new Intent(timerAction);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        scheduleRestart();
    }
    @Override
    public void onDestroy() {
        if (vpnThread != null) {
            vpnThread.interrupt();
        }

        stopVpn();

        try {
            timer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The restart alarm is cancelled only when the stored activekey is "deactive"; otherwise
        // it keeps restarting the service.
        String key = prefs.getString("activekey", "");
        if (alarmManager != null && key.equals("deactive")) {
            alarmManager.cancel(restartServiceIntent);
            deactivateService();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        startVpnThread();
        // START_STICKY asks the system to recreate the service after it is killed. Each start
        // command stops the previous VPN thread and launches a new one.
        return START_STICKY;
    }

    private void startVpnThread() {
        if (vpnThread != null) {
            // Wait for the old thread to close its interface, so it cannot close the new one.
            vpnThread.interrupt();
            try {
                vpnThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        vpnThread = new Thread(new Runnable() {
            @Override
            public void run() {
                DatagramChannel tunnel = null;
                try {
                    // List of allowed packages (apps routed through the VPN)
                    String[] allowedPackages = new String[] {
                            "com.android.chrome",
                            "com.google.android.youtube",
                            "com.example.a.missing.app"   // missing app included
                    };

                    Builder builder = new Builder();

                    // Safe Strategy: Only add installed apps. Skip missing ones.
                    PackageManager pm = getPackageManager();
                    // Packages that are not installed throw NameNotFoundException and are skipped,
                    // so the builder never receives an unknown package.
                    for (String pkg : allowedPackages) {
                        try {
                            pm.getPackageInfo(pkg, 0);   // if this fails -> app not installed
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                builder.addAllowedApplication(pkg);
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            // App missing -> skip adding it
                        }
                    }

                    // Build new VPN interface using selected apps
                    vpnInterface = builder
                            .addAddress("2001:db8::1", 64)
                            .addRoute("192.168.1.0", 24)
                            .addRoute("192.168.10.0", 24)
                            .addDnsServer("192.168.1.1")
                            .allowBypass()
                            .establish();

                    FileInputStream in = new FileInputStream(vpnInterface.getFileDescriptor());
                    FileOutputStream out = new FileOutputStream(vpnInterface.getFileDescriptor());

                    tunnel = DatagramChannel.open();
                    tunnel.connect(new InetSocketAddress("127.0.0.1", 8087));
                    // protect keeps this socket's traffic outside the VPN so it cannot loop back
                    // into the interface.
                    protect(tunnel.socket());

                    // Keep the interface open; no packets are forwarded
                    while (true) {
                        Thread.sleep(100);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closing the interface here ends the VPN session once the thread exits.
                    try {
                        if (tunnel != null) {
                            tunnel.close();
                        }
                        if (vpnInterface != null) {
                            vpnInterface.close();
                            vpnInterface = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }, "MyVpnRunnable");

        vpnThread.start();
    }

    class TimerTickTask extends TimerTask {
        @Override
        public void run() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    updateTimerTick();
                }
            });
        }
    }

    public String updateTimerTick() {
        try {
            long millis = SystemClock.uptimeMillis() - startTime;
            long elapsed = elapsedBase + millis;
            // Example: 3,725,000 ms gives 3725 s, which is formatted as 01:02:05.
            int seconds = (int) (elapsed / 1000);
            sendTimeBroadcast(String.format("%02d", (seconds / 3600)) + ":" + String.format("%02d", ((seconds / 60)) % 60) + ":" + String.format("%02d", (seconds % 60)));
        } catch (Exception e) {
            // If formatting or broadcasting fails, the timer is stopped for good and no further
            // ticks are sent.
            timer.cancel();
            timer.purge();
            return "";
        }
        return "";
    }

    private void sendTimeBroadcast(String time) {
        timerIntent.putExtra("time", time);
        sendBroadcast(timerIntent);
    }


    private void scheduleRestart() {
        Intent intent = new Intent(this, this.getClass());
        intent.putExtra("RestartService", "LockScreen_Service_Restart"); // You can change the value based on your requirements
        intent.setPackage(this.getPackageName());


        // Request code 1 identifies this PendingIntent, which stays valid for every repeat, and the
        // same object is kept so onDestroy can cancel it.
        restartServiceIntent = PendingIntent.getService(getApplicationContext(), 1, intent, PendingIntent.FLAG_IMMUTABLE);
        alarmManager = (AlarmManager) getApplicationContext().getSystemService(ALARM_SERVICE);
        // The first restart fires 5 s after scheduling and then repeats every 60 s on elapsed real
        // time, which does not wake the device.
        alarmManager.setRepeating(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + 5000,
                60000, // updated for every 1 min.
                restartServiceIntent
        );
    }

    private void deactivateService() {
        stopVpn();
        stopForeground(true);
        stopSelf(); // Stop the service
    }

    public void stopVpn() {
        // Close the VPN interface
        try {
            if (vpnInterface != null) {
                vpnInterface.close();
                vpnInterface = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        stopSelf(); // Stop the service if needed
    }

}
