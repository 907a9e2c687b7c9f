/*
 * Declares one method returning a string; ServiceRequest uses these as parameter-map keys.
 */
package module.common.endpoint;

public interface ValueProvider {

    public String getValue();
}
