// Stand-in for the HttpUtils2 service module (no registry serves it): this app only names it as a
// field type; httpjob does the downloads itself.
package b4a.mobizoft.binaural;

public class httputils2service {
}
