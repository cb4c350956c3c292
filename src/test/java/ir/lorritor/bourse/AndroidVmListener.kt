package ir.lorritor.bourse

import org.junit.runner.Description
import org.junit.runner.RunWith
import org.junit.runner.notification.RunListener
import org.robolectric.RobolectricTestRunner

/**
 * Names the VM as Android's while a Robolectric test runs, as the app's libraries see it on a device: Retrofit then
 * hands its callbacks to the main looper instead of OkHttp's threads, so a screen gets its answers between frames, in
 * order, as on a phone. Plain JVM tests keep the real name. Registered in pom.xml (surefire's listener).
 */
class AndroidVmListener : RunListener() {
    private val jvmName = System.getProperty("java.vm.name")

    override fun testStarted(description: Description) {
        val robolectric = description.testClass?.getAnnotation(RunWith::class.java)?.value == RobolectricTestRunner::class
        System.setProperty("java.vm.name", if (robolectric) "Dalvik" else jvmName)
    }
}
