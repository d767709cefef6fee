// Stand-in for the router library's RouteTable interface, which no registry serves.
package com.norvarel.framework.router.template;

import java.util.Map;

public interface RouteTable {
    void handle(Map<String, Class<?>> container);
}
