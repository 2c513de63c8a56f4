// Stand-in for the loader's log: Mixin's warnings and errors go to stderr, and errors are kept as failures.
package standin.loader;

import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterAbstract;

public class StandInLogger extends LoggerAdapterAbstract {
    public StandInLogger(String name) { super(name); }

    public String getType() { return "stderr"; }

    public void catching(Level level, Throwable t) { log(level, "Catching", t); }

    public void log(Level level, String message, Object... params) {
        FormattedMessage formatted = new FormattedMessage(message, params);
        log(level, formatted.getMessage(), formatted.getThrowable());
    }

    public void log(Level level, String message, Throwable t) {
        // Unlike the loader's log4j logging, which keeps INFO messages, anything below WARN is
        // dropped here.
        if (level.ordinal() > Level.WARN.ordinal()) return;
        System.err.println("[mixin/" + level + "] " + message + (t == null ? "" : ": " + t));
        if (level.ordinal() <= Level.ERROR.ordinal()) MixinAgent.FAILURES.add(message + (t == null ? "" : ": " + t));
    }

    public <T extends Throwable> T throwing(T t) {
        log(Level.WARN, "Throwing", t);
        return t;
    }
}
