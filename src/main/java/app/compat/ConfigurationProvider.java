package app.compat;

/** Marks a host that passes configuration changes on to its fragments. */
public interface ConfigurationProvider {
}
