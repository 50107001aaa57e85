// Stands in for the DSLR library (PTP over USB), which no registry serves: the description of an
// object stored on the camera (only named by the project, in a listener it implements).
package DSLR.ptp.model;

public class ObjectInfo {
}
