package org.melvetor.eu.gssoil.semanticservice;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import standin.EgnGatewayServer;

/**
 * Starts the EuroGeoNames gateway stand-in on a free port before the tests of a run and points
 * EgnPostCaller at it through the egn.url setting.
 */
public class GatewayStandInListener extends RunListener {

	@Override
	public void testRunStarted(Description description) throws Exception {
		EgnGatewayServer gateway = new EgnGatewayServer(0);
		System.setProperty("egn.url", "http://localhost:" + gateway.getPort() + "/gateway");
	}
}
