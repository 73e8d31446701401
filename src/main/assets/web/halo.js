// The phone page: sends each form to the TV route it names (data-route) and draws the TV's state.
(function () {
  'use strict';
  var answer = document.getElementById('answer');
  var state = null;
  var SETTINGS = ['appNameStyle', 'showAllNames', 'showHomeGreeting', 'useCustomGreeting', 'customGreeting',
    'showHomeAvatar', 'showHomeTime', 'showHomeDate', 'showLunarDate', 'showNetworkSpeed', 'showCompactMode',
    'showWeather', 'simpleWeather', 'weatherDisplay', 'clockHours', 'clockPosition', 'clockSizeMode',
    'clockTextColor', 'compactDockCorners', 'desktopShortcuts', 'deviceCapacityPosition', 'dockSize', 'homeColumns',
    'oneRowHome', 'peekNextRow', 'plateStyle', 'settingsIconPosition', 'settingsIconVisibility', 'focusStyle',
    'effects', 'uiSounds', 'aerialQuality', 'autoCleanIdle', 'backStartsScreensaver', 'screensaverClock',
    'screensaverMinutes', 'flipClockSeconds', 'flipClockSecondsStyle', 'flipClockDimText', 'wallpaperAlwaysMoves',
    'videoWallpaperFit', 'videoWallpaperMuted', 'bingMinutes', 'videoMinutes', 'localPhotoMinutes',
    'localVideoMinutes', 'localVideoByName', 'islandEnabled', 'islandMusic', 'islandPosition', 'islandPackages'];

  function el(tag, attrs, children) {
    var node = document.createElement(tag);
    Object.keys(attrs || {}).forEach(function (key) { node.setAttribute(key, attrs[key]); });
    (children || []).forEach(function (child) {
      node.appendChild(typeof child === 'string' ? document.createTextNode(child) : child);
    });
    return node;
  }

  // Sends one request; the PIN goes along as x-aerial-pin. An answer that carries the state redraws the page.
  function request(method, route, body, headers) {
    headers = headers || {};
    var pin = document.getElementById('pin').value;
    if (pin) headers['x-aerial-pin'] = pin;
    answer.textContent = method + ' ' + route + '…';
    return fetch(route, {method: method, body: body, headers: headers}).then(function (response) {
      return response.text().then(function (text) {
        var json = null;
        try { json = JSON.parse(text); } catch (e) { json = null; }
        answer.textContent = response.status + ' ' + route + '\n' + text.slice(0, 4000);
        if (json && json.halo) draw(json);
        return json;
      });
    }, function (error) {
      answer.textContent = route + ': ' + error;
      return null;
    });
  }

  function post(route, fields) {
    return request('POST', route, new URLSearchParams(fields));
  }

  function button(label, route, fields) {
    var node = el('button', {type: 'button'}, [label]);
    node.addEventListener('click', function () { post(route, fields); });
    return node;
  }

  // A text field with a button that posts its value under [name] together with [fields].
  function field(name, value, label, route, fields) {
    var input = el('input', {value: value || ''});
    var node = el('button', {type: 'button'}, [label]);
    node.addEventListener('click', function () {
      var all = Object.assign({}, fields);
      all[name] = input.value;
      post(route, all);
    });
    return el('span', {}, [input, node]);
  }

  function fill(id, items, row) {
    var box = document.getElementById(id);
    box.textContent = '';
    items.forEach(function (item) { box.appendChild(row(item)); });
  }

  function options(select, items) {
    var keep = Array.prototype.filter.call(select.options, function (o) { return o.value === ''; });
    select.textContent = '';
    keep.concat(items.map(function (item) { return el('option', {value: item[0]}, [item[1]]); }))
      .forEach(function (o) { select.appendChild(o); });
  }

  function draw(json) {
    state = json;
    var halo = json.halo;
    document.getElementById('status').textContent = 'Orchard TV ' + halo.version + ' (' + halo.edition + ')'
      + (halo.desktopLocked ? ' · Home is locked' : '');
    document.getElementById('avatar').src = 'api/halo/avatar?v=' + halo.avatarRevision;
    fill('wallpapers', json.wallpapers, function (w) {
      return el('div', {}, [el('img', {src: 'thumb/' + encodeURIComponent(w.id) + '?v=' + w.version, alt: ''}),
        (w.id === json.selected ? '● ' : '') + w.title + (w.caption ? ' · ' + w.caption : ''),
        button('Use', 'api/wallpaper', {id: w.id}), button('Delete', 'api/delete', {id: w.id})]);
    });
    fill('videos', json.videos, function (v) {
      return el('div', {}, [v.name, button('Delete', 'api/videos/delete', {id: v.id})]);
    });
    fill('apps', json.apps, function (a) {
      var row = el('div', {}, [el('img', {src: 'tile/' + encodeURIComponent(a.key) + '?v=' + a.stamp, alt: ''}), a.label]);
      if (a.source) {
        row.appendChild(field('name', a.name, 'Rename', 'api/source/name', {app: a.key}));
        var device = el('select', {});
        options(device, [['', 'No device']].concat(json.devices.map(function (d) { return [d.key, d.label]; })));
        device.value = a.device;
        device.addEventListener('change', function () { post('api/source/device', {app: a.key, device: device.value}); });
        row.appendChild(device);
      } else {
        row.appendChild(field('name', a.name, 'Rename', 'api/app/name', {app: a.key}));
        row.appendChild(button('Own icon', 'api/icon/pick', {app: a.key, pick: 'own'}));
        if (a.library) row.appendChild(button('Library icon', 'api/icon/pick', {app: a.key, pick: 'library'}));
        a.choices.forEach(function (c) {
          var choice = {app: a.key, pick: 'library', choice: c.id};
          if (c.from) choice.from = c.from;
          row.appendChild(button((c.on ? '● ' : '') + c.id, 'api/icon/pick', choice));
        });
      }
      if (a.custom) row.appendChild(button('Reset icon', 'api/icon/reset', {app: a.key}));
      return row;
    });
    fill('folders', json.folders, function (f) {
      return el('div', {}, ['Folder (' + f.count + ')', field('name', f.name, 'Rename', 'api/folder/name', {id: f.id})]);
    });
    fill('inputs', json.inputs, function (i) {
      return el('div', {}, ['Input ' + i.port + (i.name ? ' · ' + i.name : ''),
        button(i.pinned ? 'Unpin from Home' : 'Pin to Home', 'api/source/pin', {id: i.id, pinned: i.pinned ? '0' : '1'})]);
    });
    var layout = json.layout.home.concat(json.layout.hidden);
    Object.keys(json.layout.folders).forEach(function (k) { layout = layout.concat(json.layout.folders[k]); });
    var lists = {
      apps: json.apps.filter(function (a) { return !a.source; }).map(function (a) { return [a.key, a.label]; }),
      layout: layout.map(function (e) { return [e.key, e.label || e.key]; }),
      folders: Object.keys(json.layout.folders).map(function (k) { return [k, k]; }),
      videos: json.videos.map(function (v) { return [v.id, v.name]; }),
      settings: SETTINGS.map(function (k) { return [k, k]; })
    };
    document.querySelectorAll('select[data-options]').forEach(function (select) {
      var value = select.value;
      options(select, lists[select.dataset.options] || []);
      if (value) select.value = value;
    });
    document.querySelectorAll('textarea[data-options=candidates]').forEach(function (area) {
      area.placeholder = json.kids.candidates.map(function (c) { return c.key + '  (' + c.label + ')'; }).join('\n');
    });
    document.querySelectorAll('[data-state]').forEach(function (input) { input.value = json[input.dataset.state]; });
    var shown = {
      screensaver: json.screensaver + (json.screensaverFollows ? '' : ' (for now)'),
      weather: (json.weather.place || '?') + (json.weather.celsius !== undefined ? ', ' + json.weather.celsius + ' °C' : ''),
      kids: (json.kids.active ? 'On' : 'Off') + ' · ' + json.kids.kind + ' · used ' + json.kids.usedMin + ' of '
        + json.kids.limitMin + ' minutes today',
      halo: JSON.stringify(halo)
    };
    document.querySelectorAll('[data-show]').forEach(function (node) { node.textContent = shown[node.dataset.show]; });
  }

  // Lists that GET routes answer: aerial films and Bing pictures.
  function list(id, json) {
    if (id === 'films') {
      fill('films', json.items, function (f) {
        return el('div', {}, [el('img', {src: f.preview, alt: ''}), f.label + ' · ' + f.category, button('Play', 'api/halo/video', {id: f.id})]);
      });
    } else if (id === 'bing') {
      fill('bing', json.items, function (b) {
        var original = el('button', {type: 'button'}, ['Original']);
        original.addEventListener('click', function () { request('GET', 'api/halo/bing/original?date=' + b.date); });
        return el('div', {}, [el('img', {src: b.thumbnail, alt: ''}), b.date + ' · ' + b.title,
          button('Use', 'api/halo/bing/apply', {date: b.date}), original]);
      });
    }
  }

  document.addEventListener('submit', function (event) {
    var form = event.target;
    var route = form.dataset.route;
    if (!route) return;
    event.preventDefault();
    var data = new FormData(form);
    var file = null;
    var fields = new URLSearchParams();
    data.forEach(function (value, key) {
      if (value instanceof File) { if (!file) file = value; } else if (value !== '' || !form.dataset.skipEmpty) fields.append(key, value);
    });
    var fileInput = form.querySelector('input[type=file]');
    if (fileInput && fileInput.files.length) file = fileInput.files[0];
    var body = form.dataset.body;
    if (form.dataset.method === 'get') {
      request('GET', route + '?' + fields).then(function (json) { if (json && form.dataset.list) list(form.dataset.list, json); });
    } else if (body === 'form') {
      request('POST', route, data);
    } else if (body === 'apk') {
      request('POST', route, file, {'x-halo-update': '1', 'content-type': 'application/vnd.android.package-archive'});
    } else if (body === 'file') {
      if (route === 'api/videos/send') fields.set('name', file.name);
      var send = function () {
        return request('POST', route + '?' + fields, file, {'content-type': file.type || 'application/octet-stream'});
      };
      if (form.dataset.check) {
        // The check reads its fields from the address, not from a body.
        request('POST', form.dataset.check + '?' + new URLSearchParams({size: file.size, name: file.name})).then(function (json) {
          if (json && !json.error) send().then(refresh);
        });
      } else {
        send().then(refresh);
      }
    } else {
      request('POST', route, fields);
    }
  });

  function refresh() {
    document.getElementById('preview').src = 'api/halo/home-preview.jpg?t=' + Date.now();
    return request('GET', 'api/state');
  }

  document.querySelectorAll('[data-reload]').forEach(function (node) { node.addEventListener('click', refresh); });
  window.halo = {request: request, post: post};
  refresh();
})();
