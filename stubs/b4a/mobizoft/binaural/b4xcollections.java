// Stand-in for the B4XCollections library module (no registry serves it): this app only names it
// as a field type.
package b4a.mobizoft.binaural;

public class b4xcollections {
}
