/*
 * Wraps each resource that the PrimeFaces handler creates, so that the request path of a
 * stylesheet named "step_…" in the "css" library gets "&v=" plus the "application.build" property.
 * Both createResource overloads lead to the three-argument one, which does the wrapping. Every
 * other resource keeps its path as it was.
 */
package ch.telvaro.step.shared.handler;

import ch.telvaro.step.shared.util.SpringContextHolder;

import java.io.IOException;

import javax.faces.application.Resource;
import javax.faces.application.ResourceHandler;
import javax.faces.application.ResourceWrapper;
import javax.faces.context.FacesContext;

import org.primefaces.application.resource.PrimeResourceHandler;

/**
 * <b> Versioning the resources handler </b><br />
 * Appends the application build version to the request path of the "step_" resources in the css library.
 */
public class VersioningResourceHandler extends PrimeResourceHandler {

    public VersioningResourceHandler(ResourceHandler wrapped) {
        super(wrapped);
    }

    @Override
    public ResourceHandler getWrapped() {
        return super.getWrapped();
    }

    @Override public Resource createResource(String resourceName, String libraryName) {
        // Passing a null content type sends this overload through the wrapping path as well, so
        // both ways of creating a resource get versioned.
        return createResource(resourceName, libraryName, null);
    }

    @Override public Resource createResource(String resourceName, String libraryName, String contentType) {

        final Resource resource = super.createResource(resourceName, libraryName, contentType);

        if (resource == null) {
            // A missing resource stays null, so the caller still sees it as not found.
            return null;
        } else {
            //add version to resource
            return new ResourceWrapper(resource) {
                @Override
                public String getRequestPath() {
                    // The library name is compared ignoring case, but the "step_" prefix must
                    // match case exactly.
                    if(resource != null
                            && resource.getLibraryName() != null
                            && resource.getLibraryName().equalsIgnoreCase("css")
                            && resource.getResourceName().startsWith("step_")) {
                        // The property is looked up each time the path is built, not once when the
                        // resource is created.
                        return super.getRequestPath() + "&v=" + SpringContextHolder.getProperty("application.build");
                    } else {
                        return super.getRequestPath();
                    }
                }

                @Override
                public Resource getWrapped() {
                    // Returns the resource captured from super.createResource, so calls that are
                    // not overridden go to it.
                    return resource;
                }
            };
        }
    }

    @Override
    public void handleResourceRequest(FacesContext context) throws IOException {
        super.handleResourceRequest(context);
    }

}
