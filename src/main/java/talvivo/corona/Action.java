/*
 * A parameterless callback; the permission flow runs one for each outcome.
 */
package talvivo.corona;

public interface Action {
    void execute();
}
