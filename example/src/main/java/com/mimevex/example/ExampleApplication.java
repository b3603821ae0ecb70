/*
 * A Spring Boot app that prints MQTT connection changes and publishes through OnesNanoMqUtils.
 * Each stdin line of the form "topic payload" becomes one publish, and the app prints its result.
 */
package com.mimevex.example;

import java.util.Scanner;

import com.mimevex.mqtt.client.event.IOsMqttClientConnectListener;
import com.mimevex.mqtt.nano.util.OnesNanoMqUtils;

import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class ExampleApplication implements IOsMqttClientConnectListener, CommandLineRunner {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    @Override
    public void onConnected() {
        System.out.println("connected to the MQTT broker");
    }

    @Override
    public void onDisconnect() {
        System.out.println("disconnected from the MQTT broker");
    }

    @Override
    public void run(String... args) {
        Scanner in = new Scanner(System.in);
        // Holds the runner, and so startup, until stdin ends.
        while (in.hasNextLine()) {
            // The limit 2 splits only at the first run of whitespace, so "a/b hello world" gives
            // ["a/b", "hello world"]; a blank or one-word line gives length 1 and is skipped.
            String[] line = in.nextLine().trim().split("\\s+", 2);
            if (line.length == 2) {
                System.out.println(OnesNanoMqUtils.publish(line[0], line[1]));
            }
        }
    }
}
