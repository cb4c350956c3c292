/*
 * Logger that prints only single-string trace and debug messages, unformatted, to standard output.
 * All other logging methods have empty bodies, and every enabled check returns false. Callers that
 * test isTraceEnabled or isDebugEnabled before logging therefore print nothing, even though the
 * plain trace and debug calls would.
 */
package ir.tapsell.plus;

import org.slf4j.Logger;
import org.slf4j.Marker;

public class StdoutLogger implements Logger {

    /**
     * Used only to give the logger its name through getName.
     */
    public final Class clazz;

    public StdoutLogger(Class<?> clazz) {
        this.clazz = clazz;
    }

    /**
     * Each call builds a new instance, so two loggers for one class are distinct objects.
     */
    public static Logger forClass(Class<?> clazz) {
        return new StdoutLogger(clazz);
    }

    @Override
    public final String getName() {
        return clazz.getName();
    }

    @Override
    public final boolean isTraceEnabled() {
        // Returns false even though trace(String) prints, so guarded trace calls are skipped.
        return false;
    }

    @Override
    public final void trace(String msg) {
        // Prints the message as given, without prefix, level or class name; a null message prints
        // as "null".
        System.out.println(msg);
    }

    /**
     * This and the other parameterized trace overloads below drop the message and its arguments,
     * so only the single-string form prints.
     */
    @Override
    public final void trace(String s, Object o) {

    }

    @Override
    public final void trace(String s, Object o, Object o1) {

    }

    @Override
    public final void trace(String s, Object... objects) {

    }

    /**
     * The throwable is discarded and no stack trace is printed.
     */
    @Override
    public final void trace(String s, Throwable throwable) {

    }

    /**
     * This and the other short-named marker methods in this class have empty bodies, so calls to
     * them have no effect.
     */
    @Override
    public final void f(Marker marker, String s, Object[] objects) {

    }

    @Override
    public final void t(Marker marker, String s, Object o) {

    }

    @Override
    public final void y(Marker marker, String s, Object[] objects) {

    }

    @Override
    public final void a(Marker marker, String s, Object[] objects) {

    }

    @Override
    public final void b(Marker marker, String s, Object[] objects) {

    }

    @Override
    public final void c(Marker marker, String s, Object[] objects) {

    }

    @Override
    public final boolean isDebugEnabled() {
        // Returns false even though debug(String) prints.
        return false;
    }

    @Override
    public final void debug(String s) {
        // Routes through trace, so a single-string debug message prints the same way as a trace
        // message.
        trace(s);
    }

    /**
     * The remaining debug overloads discard their message, arguments and throwable.
     */
    @Override
    public final void debug(String s, Object o) {

    }

    @Override
    public final void debug(String s, Object o, Object o1) {

    }

    @Override
    public final void debug(String s, Object... objects) {

    }

    @Override
    public final void debug(String s, Throwable throwable) {

    }

    /**
     * This and the other short-named boolean marker checks below all return false.
     */
    @Override
    public final boolean h(Marker marker) {
        return false;
    }

    @Override
    public final void q(Marker marker, String s, Object o) {

    }

    @Override
    public final void r(Marker marker, String s, Throwable throwable) {

    }

    @Override
    public final void w(Marker marker, String s, Object o, Object o1) {

    }

    @Override
    public final void u(Marker marker, String s, Object o, Object o1) {

    }

    @Override
    public final void s(Marker marker, String s, Object o, Object o1) {

    }

    @Override
    public final boolean isInfoEnabled() {
        // Info is reported off, and no info overload prints, including the single-string one,
        // unlike trace and debug.
        return false;
    }

    @Override
    public final void info(String s) {

    }

    @Override
    public final void info(String s, Object o) {

    }

    @Override
    public final void info(String s, Object o, Object o1) {

    }

    @Override
    public final void info(String s, Object[] objects) {

    }

    @Override
    public final void info(String s, Throwable throwable) {

    }

    @Override
    public final boolean x(Marker marker) {
        return false;
    }

    @Override
    public final void j(Marker marker, String s) {

    }

    @Override
    public final void l(Marker marker, String s, Object o) {

    }

    @Override
    public final void e(Marker marker, String s, Object o) {

    }

    @Override
    public final void A(Marker marker, String s, Throwable throwable) {

    }

    @Override
    public final void k(Marker marker, String s, Throwable throwable) {

    }

    @Override
    public final boolean isWarnEnabled() {
        // Every warn overload is empty, so warnings and their arguments are dropped.
        return false;
    }

    @Override
    public final void warn(String s) {

    }

    @Override
    public final void warn(String s, Object o) {

    }

    @Override
    public final void warn(String s, Object[] objects) {

    }

    @Override
    public final void warn(String s, Object o, Object o1) {

    }

    @Override
    public final void warn(String s, Throwable throwable) {

    }

    @Override
    public final boolean v(Marker marker) {
        return false;
    }

    @Override
    public final void p(Marker marker, String s) {

    }

    @Override
    public final void n(Marker marker, String s) {

    }

    @Override
    public final void o(Marker marker, String s, Object o, Object o1) {

    }

    @Override
    public final void i(Marker marker, String s, Object o, Object o1) {

    }

    @Override
    public final void m(Marker marker, String s, Throwable throwable) {

    }

    @Override
    public final boolean isErrorEnabled() {
        // Every error overload is empty, so error messages and their throwables are discarded too.
        return false;
    }

    @Override
    public final void error(String s) {

    }

    @Override
    public final void error(String s, Object o) {

    }

    @Override
    public final void error(String s, Object o, Object o1) {

    }

    @Override
    public final void error(String s, Object[] objects) {

    }

    @Override
    public final void error(String s, Throwable throwable) {

    }

    @Override
    public final boolean g(Marker marker) {
        return false;
    }

    @Override
    public final boolean B(Marker marker) {
        return false;
    }

    @Override
    public final void C(Marker marker, String s, Object o) {

    }

    @Override
    public final void D(Marker marker, String s) {

    }

    @Override
    public final void d(Marker marker, String s) {

    }

    @Override
    public final void z(Marker marker, String s, Throwable throwable) {

    }
}
